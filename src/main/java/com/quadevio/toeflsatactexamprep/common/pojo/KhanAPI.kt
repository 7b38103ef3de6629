/*
 * Holds the parameters of a YouTube Data API video search and runs it. getKhanApiResponse builds
 * the search URL from the fields and returns whatever Http.connect2Url yields for that URL. The
 * class is Parcelable and writes and reads its four strings in the same order. Moshi generates a
 * JSON adapter for it.
 */
package com.quadevio.toeflsatactexamprep.common.pojo

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.quadevio.toeflsatactexamprep.common.helpers.network.Http

@JsonClass(generateAdapter = true)
class KhanAPI(var topic2Search: String? = "", var apiKey: String? = "",
              var khanChannelId: String? = "", var pageToken: String? = "") :
    Parcelable {

    /**
     * Reads the strings back in the order writeToParcel writes them. Changing one order without
     * the other mixes up the fields.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString())

    fun getKhanApiResponse() : String {
        val url = createUrlString(this)
        return Http.connect2Url(url)
    }

    /**
     * Only spaces in the topic are escaped, as %20; for example, "linear equations" becomes
     * q=linear%20equations. The channel id and key are appended as they are. The request asks for
     * up to 50 videos ordered by title. A null topic2Search throws here.
     */
    private fun createUrlString(khanAPI : KhanAPI) : String {
        val khanUrl = StringBuilder()
        khanUrl.append("https://www.googleapis.com/youtube/v3/search?part=snippet&q=")
        khanUrl.append(khanAPI.topic2Search!!.replace(" ", "%20"))
            .append("&maxResults=50&order=title&type=video&channelId=")
        khanUrl.append(khanAPI.khanChannelId).append("&key=")
        khanUrl.append(khanAPI.apiKey)
        // A null pageToken throws. An empty token, which is the default, leaves the parameter out
        // and so asks for the first page.
        if (khanAPI.pageToken!!.isNotEmpty()) {
            khanUrl.append("&pageToken=").append(khanAPI.pageToken)
        }
        return khanUrl.toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(topic2Search)
        parcel.writeString(apiKey)
        parcel.writeString(khanChannelId)
        parcel.writeString(pageToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KhanAPI> {
        override fun createFromParcel(parcel: Parcel): KhanAPI {
            return KhanAPI(parcel)
        }

        override fun newArray(size: Int): Array<KhanAPI?> {
            return arrayOfNulls(size)
        }
    }

}
