/*
 * Holds one link between a test type and a test subject as mutable strings plus a display string.
 * Every constructor sets unset fields to empty strings, so no field starts out null. It implements
 * Serializable, so it can be stored in a Bundle.
 */
package com.quadevio.toeflsatactexamprep.dto

import java.io.Serializable

class TestTypeSubjectDTO : Serializable{
   var testTypeSubjectId: String
   var testTypeId: String
   var testSubjectId: String
   var testTypeSubjectLng: String
   var formattedTestTypeSubject: String

    constructor() {
        this.testTypeSubjectId = ""
        this.testTypeId = ""
        this.testSubjectId = ""
        this.testTypeSubjectLng = ""
        this.formattedTestTypeSubject = ""
    }

    constructor(idTestSubject: String) {
        this.testTypeSubjectId = ""
        this.testTypeId = ""
        this.testSubjectId = idTestSubject
        this.testTypeSubjectLng = ""
        this.formattedTestTypeSubject = ""
    }

    constructor(testTypeSubjectId: String, testTypeId: String, testSubjectId: String, testTypeSubjectLng: String) {
        this.formattedTestTypeSubject = ""
        this.testTypeSubjectId =  testTypeSubjectId
        this.testTypeId =  testTypeId
        this.testSubjectId =  testSubjectId
        this.testTypeSubjectLng =  testTypeSubjectLng
    }

    /**
     * Returns only testTypeSubjectId; trimIndent strips the blank first and last lines and the
     * indentation, so an empty id gives an empty string.
     */
    override fun toString(): String {
     return """
               $testTypeSubjectId
               """.trimIndent()
    }
}
