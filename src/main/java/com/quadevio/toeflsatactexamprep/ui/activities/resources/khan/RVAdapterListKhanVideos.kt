/*
 * Shows Khan videos as rows of thumbnail, title and description, and opens a video when any of the
 * three is tapped. The adapter takes its context from the RecyclerView it is attached to. The tap
 * handlers use that context to play a button sound and start a view intent for the video URL. Each
 * bind reloads the thumbnail through Picasso and replaces the click listeners. removeItem edits
 * the list in place and tells the RecyclerView which rows shifted.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.resources.khan

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.quadevio.toeflsatactexamprep.R
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.extensions.ExtSound
import com.quadevio.toeflsatactexamprep.pojo.KhanVideo
import com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView

class RVAdapterListKhanVideos(private val khanVideos: List<KhanVideo>) : RecyclerView.Adapter<RVAdapterListKhanVideos.KhanVideosViewHolder>() {

    /**
     * Set in onAttachedToRecyclerView and read by playVideo, so taps can only be handled after the
     * adapter is attached.
     */
    private lateinit var context: Context

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        context = recyclerView.context
    }

    class KhanVideosViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val ivThumbnail: ImageView = itemView.findViewById(R.id.ivVideoThumbnail)
        val tvVideoTitle: TMTextView = itemView.findViewById(R.id.tvVideoTitle)
        val tvVideoDescription: TMTextView = itemView.findViewById(R.id.tvVideoDescription)

        /**
         * The title colour is parsed from AppSettings.appColor once, when each holder is created,
         * not on every bind.
         */
        init { tvVideoTitle.setTextColor(Color.parseColor(AppSettings.appColor)) }
    }

    override fun getItemCount(): Int { return khanVideos.size }
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): KhanVideosViewHolder {
        val v = LayoutInflater.from(viewGroup.context).inflate(R.layout.testme_list_khanvideos, viewGroup, false)
        return KhanVideosViewHolder(v)
    }

    override fun onBindViewHolder(khanVideosViewHolder: KhanVideosViewHolder, i: Int) {
        val video = khanVideos[i];

        setThumbnail(khanVideosViewHolder, video)

        // Every video needs a non-null snippet; the !! throws otherwise.
        khanVideosViewHolder.tvVideoTitle.text = video.snippet!!.title
        khanVideosViewHolder.tvVideoDescription.text = video.snippet!!.description

    }

    /**
     * Listeners are replaced on every bind so that a recycled holder opens the video it now shows,
     * not the one it showed before. The snippet, thumbnails and high entries must all be non-null.
     */
    private fun setThumbnail (khanVideosViewHolder: KhanVideosViewHolder, video: KhanVideo) {
        val ivThumbnail: ImageView = khanVideosViewHolder.ivThumbnail
        val tvTitle: TextView = khanVideosViewHolder.tvVideoTitle
        val tvDescription: TextView = khanVideosViewHolder.tvVideoDescription

        Picasso.get().load(video.snippet!!.thumbnails!!.high!!.url).into(ivThumbnail)

        ivThumbnail.setOnClickListener { playVideo(video) }
        tvTitle.setOnClickListener { playVideo(video) }
        tvDescription.setOnClickListener { playVideo(video) }

    }

    private fun playVideo (video: KhanVideo) {
        ExtSound.playButtonSound(context)

        // The URL is the configured youtubeApiBaseUrl with the video id appended; the id must be
        // non-null.
        playVideo(AppSettings.props.api.youtubeApiBaseUrl + video.id!!.videoId)
    }

    private fun playVideo (videoUrl: String) {
        // ACTION_VIEW lets the system choose which installed app opens the URL.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)))
    }

    /**
     * The list given to the constructor must be a MutableList, because it is changed in place.
     * Removing position 1 of 5 leaves itemCount at 4, so rows 1 to 3 are marked changed.
     */
    fun removeItem(position: Int) {
        (khanVideos as MutableList<KhanVideo>).removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, itemCount - position)
    }

}
