/*
 * Holds one test type's fields as a Serializable object that can be built empty, from an id alone,
 * or from every field except active and tests.
 */
package com.quadevio.toeflsatactexamprep.dto

import java.io.Serializable

class TestTypeDTO : Serializable {
    var testTypeId = ""
    var testTypeName = ""
    var testTypeImage = ""
    var testTypeLng = ""
    /**
     * Starts as "1", and no constructor here takes it, so it changes only through its setter.
     */
    var active = "1"
    val tests: List<TestDTO> = emptyList()
    var timestamp: Long = 0

    constructor()
    constructor(idTestType: String) {
        testTypeId = idTestType
    }

    constructor(testTypeId: String, testTypeName: String, testTypeImage: String, testTypeLng: String,
                timestamp: Long) {
        this.testTypeId = testTypeId
        this.testTypeName = testTypeName
        this.testTypeImage = testTypeImage
        this.testTypeLng = testTypeLng
        this.timestamp = timestamp
    }

    /**
     * Prints the id and the name on two lines, with the literal's indent trimmed, in the same way
     * as TestSubjectDTO.
     */
    override fun toString(): String {
        return """
               $testTypeId
               $testTypeName
               """.trimIndent()
    }
}
