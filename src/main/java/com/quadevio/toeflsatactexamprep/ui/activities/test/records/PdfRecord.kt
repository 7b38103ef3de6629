/*
 * Plain mutable holder for one test record's display strings, each defaulting to empty.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.records

class PdfRecord(
    var number: String = "",
    var score: String = "",
    var date: String = "",
    var time: String = "",
    var result: String = ""
)
