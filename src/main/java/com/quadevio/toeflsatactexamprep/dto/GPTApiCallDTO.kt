/*
 * Records one API call's id, timestamp, optional test type and subject, request, response and
 * source; toString shows only the id.
 */
package com.quadevio.toeflsatactexamprep.dto

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class GPTApiCallDTO(
  var apiCallId: String,
  var timestamp: String,
  var testTypeId: String?,
  var subjectId: String?,
  var request: String,
  var response: String,
  var source: String,
) : Serializable {

  override fun toString(): String {
    return """
               $apiCallId
               """.trimIndent()
  }
}
