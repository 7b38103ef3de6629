/*
 * Builds the online learning resources screen: five entries, each with a name, a description, a
 * website link and an app link, plus a Khan Academy video link that opens KhanActivity. onCreate
 * sets up the data binding and then hands control to the base class. Through the
 * setActivityLayout, setActivityBackground and createActionBar overrides, the base class gets the
 * footer, background and title from that binding. setResources matches each entry to its views by
 * building resource ids from the entry's position. setResource fills one entry's views.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.resources

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil

import com.quadevio.toeflsatactexamprep.R
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.helpers.locale.TMLocale
import com.quadevio.toeflsatactexamprep.databinding.ActivityResourcesBinding
import com.quadevio.toeflsatactexamprep.databinding.FootermenuBinding
import com.quadevio.toeflsatactexamprep.extensions.ExtGeneric
import com.quadevio.toeflsatactexamprep.ui.activities.resources.khan.KhanActivity
import com.quadevio.toeflsatactexamprep.ui.activities.shared.BaseActivity
import com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

@AndroidEntryPoint
class ResourcesActivity : Hilt_ResourcesActivity() {
    private lateinit var binding: ActivityResourcesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so it must be assigned here before startActivity() triggers any
        // override that reads it. Reading it earlier throws UninitializedPropertyAccessException.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_resources)

        // This no-argument startActivity is the base class's method, not Android's
        // startActivity(Intent), which is used further down to open KhanActivity.
        startActivity()
    }

    override fun setActivityLayout()
    {
        super.setActivityLayout()

        val footerMenu: FootermenuBinding = binding.footermenu
        super.setFooterMenu(footerMenu)
        setBrilliantLogo()
        setResources()
    } // End of setActivityLayout

    public override fun setActivityBackground() {
        val mainView: RelativeLayout = binding.resourcesMain
        super.setActivityBackGround(mainView)
    }

    public override fun createActionBar() {
        val strTitle: String = TMLocale.getStringResourceByResId(R.string.activitycommunity_textview_onlinelearningresources)
            .uppercase(Locale.ROOT)
        super.createActionBar(strTitle, true, true)
    }

    private fun setBrilliantLogo() {
        // In dark mode, setColorFilter(int) paints every opaque pixel of the logo white using
        // SRC_ATOP. In light mode the logo is drawn with its own colours.
        if (BaseActivity.isDarkMode(this)) {
            binding.logoResource1.setColorFilter(Color.WHITE)
        }
    } // End of setBrilliantLogo method

    private fun setResources() {
        // Set the main text color
        val mainTextColor: String? = BaseActivity.getAppTextColor(this)
        val strGreenColor: String? = AppSettings.appColor
        // Each entry's position sets its view ids: index 1 (Khan Academy) maps to tvResource2Name,
        // tvResource2Description, tvResource2WebsiteLink and tvResource2AppLink. An empty third
        // value means the entry has no app link.
        val learningResources = arrayOf(
                Triple("Brilliant", "https://www.brilliant.org", "https://play.google.com/store/apps/details?id=org.brilliant.android"),
                Triple("Khan Academy", "https://www.khanacademy.org", "https://play.google.com/store/apps/details?id=org.khanacademy.android"),
                Triple("Duolingo", "https://www.duolingo.com", "https://play.google.com/store/apps/details?id=com.duolingo"),
                Triple("Rosetta Stone", "https://uk.rosettastone.com", ""),
                Triple("Apprentus", "https://www.apprentus.com", ""),
        )
        learningResources.forEachIndexed { index, resource ->
            val resourceNumber = index + 1
            val res = resources
            // getIdentifier returns 0 when the name is missing, and findViewById(0) gives null.
            // Assigning that null to the non-null TMTextView type throws, so the layout must
            // define all four ids for every entry, numbered 1 to 5.
            val tvResourceNameId = res.getIdentifier("tvResource${resourceNumber}Name", "id", packageName)
            val tvResourceDescriptionId = res.getIdentifier("tvResource${resourceNumber}Description", "id", packageName)
            val tvResourceWebsiteLinkId = res.getIdentifier("tvResource${resourceNumber}WebsiteLink", "id", packageName)
            val tvResourceAppLinkId = res.getIdentifier("tvResource${resourceNumber}AppLink", "id", packageName)
            val tvResourceName: TMTextView = findViewById(tvResourceNameId)
            val tvResourceDescription: TMTextView = findViewById(tvResourceDescriptionId)
            val tvResourceWebsiteLink: TMTextView = findViewById(tvResourceWebsiteLinkId)
            val tvResourceAppLink: TMTextView = findViewById(tvResourceAppLinkId)
            setResource(
                tvResourceName,
                tvResourceDescription,
                tvResourceWebsiteLink,
                tvResourceAppLink,
                resource.first,
                resource.second,
                resource.third,
                mainTextColor,
                strGreenColor
            )
        }
        val strKhanAcademyVideoLink: String? = TMLocale.getStringResourceByResId(R.string.activity_learningresources_khanacademyvideotutorials)
        // The video link is fully set up but set to GONE, so it takes no space and stays hidden
        // unless something else changes its visibility.
        binding.tvResource2VideoLink.visibility = View.GONE
        binding.tvResource2VideoLink.text = strKhanAcademyVideoLink
        binding.tvResource2VideoLink.movementMethod = LinkMovementMethod.getInstance()
        // strGreenColor must be a string Color.parseColor accepts, such as "#RRGGBB". Otherwise
        // parseColor throws an IllegalArgumentException.
        binding.tvResource2VideoLink.setTextColor(Color.parseColor(strGreenColor))
        // The OR adds underlining while keeping the paint flags that are already set.
        binding.tvResource2VideoLink.paintFlags = (binding.tvResource2VideoLink.paintFlags or
                Paint.UNDERLINE_TEXT_FLAG)
        // Tapping the link opens KhanActivity inside the app rather than following a URL.
        binding.tvResource2VideoLink.setOnClickListener {
            startActivity(Intent(this, KhanActivity::class.java))
        }
    }

    /**
     * Sets the name text and colour for one entry and the description colour. Each link view is
     * filled only when its URL is non-empty. For Rosetta Stone the app URL is "", so
     * tvResource4AppLink keeps whatever text the layout gave it.
     */
    private fun setResource(
        tvResourceName: TMTextView, tvResourceDescription: TMTextView,
        tvResourceWebsiteLink: TMTextView, tvResourceAppLink: TMTextView,
        tvResourceText: String, tvWebsiteUrl: String, tvAppUrl: String,
        textColor: String?, linkColor: String?) {
        tvResourceName.text = tvResourceText
        tvResourceName.setTextColor(Color.parseColor(textColor))

        tvResourceDescription.setTextColor(Color.parseColor(textColor))

        // The two labels are looked up on every call, so five times per setResources run.
        val strWebsite: String =
            TMLocale.getStringResourceByResId(R.string.activity_learningresources_website)
        val strApp: String = TMLocale.getStringResourceByResId(R.string.activity_learningresources_app)

        if (tvWebsiteUrl.isNotEmpty())
            // Without LinkMovementMethod, link spans in the text are drawn but do not respond to
            // taps.
            tvResourceWebsiteLink.movementMethod = LinkMovementMethod.getInstance()

        if (tvWebsiteUrl.isNotEmpty())
            tvResourceWebsiteLink.text = ExtGeneric.toHtmlLink(tvWebsiteUrl, strWebsite)

        if (tvWebsiteUrl.isNotEmpty())
            // setLinkTextColor colours only the link spans, while the name and description use
            // textColor.
            tvResourceWebsiteLink.setLinkTextColor(Color.parseColor(linkColor))

        if (tvAppUrl.isNotEmpty())
            tvResourceAppLink.movementMethod = LinkMovementMethod.getInstance()

        if (tvAppUrl.isNotEmpty())
            tvResourceAppLink.text = ExtGeneric.toHtmlLink(tvAppUrl, strApp)

        if (tvAppUrl.isNotEmpty())
            tvResourceAppLink.setLinkTextColor(Color.parseColor(linkColor))
    }
}
