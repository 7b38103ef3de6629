/*
 * Mutable model of one video item: an id wrapper carrying the video id, a snippet with title,
 * description, channel and publish fields, and thumbnails in three sizes. Strings default to empty
 * and nested objects to null, so reading a field that never arrived gives "" or null.
 */
package com.quadevio.toeflsatactexamprep.pojo

import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi uses the generated KhanVideoJsonAdapter for this class.
 */
@JsonClass(generateAdapter = true)
class KhanVideo {
    var id: Id? = null
    var snippet: KhanVideo.Snippet? = null
    var kind: String = ""
    var etag: String = ""

    class Id {
        var kind: String = ""
        var videoId: String = ""
    }

    class Snippet {
        var thumbnails: Thumbnails? = null
        var publishedAt: String = ""
        var channelId: String = ""
        var title: String = ""
        var description: String = ""
        var channelTitle: String = ""
        var liveBroadcastContent: String = ""
        var publishTime: String = ""
    }

    class Thumbnails {
        var default: Size? = null
        var medium: Size? = null
        var high: Size? = null
    }

    class Size {
        var url: String = ""
        /**
         * Width and height are kept as text, not numbers.
         */
        var width: String = ""
        var height: String = ""
    }
}
