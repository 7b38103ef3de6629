/*
 * Holds one test subject's fields as a Serializable object that can be built empty, from an id
 * alone, or from every field except tests, and it prints its id and name.
 */
package com.quadevio.toeflsatactexamprep.dto

import java.io.Serializable

class TestSubjectDTO : Serializable {
    var testSubjectId: String = ""
    var testSubjectName: String = ""
    var testSubjectImage: String = ""
    var testSubjectLng: String = ""
    /**
     * A read-only property with no setter. No constructor here fills it, so it starts as an empty
     * list.
     */
    val tests: List<TestDTO> = emptyList()

    var isListening: Int = 0
    var timestamp: Long = 0

    constructor()
    constructor(idTestSubject: String) {
        testSubjectId = idTestSubject
    }

    constructor(testSubjectId: String, testSubjectName: String, testSubjectImage: String, testSubjectLng: String,
                isListening: Int, timestamp: Long) {
        this.testSubjectId = testSubjectId
        this.testSubjectName = testSubjectName
        this.testSubjectImage = testSubjectImage
        this.testSubjectLng = testSubjectLng
        this.isListening = isListening
        this.timestamp = timestamp
    }

    /**
     * trimIndent drops the shared indent and the blank first and last lines, so id "s1" and name
     * "Math" print as "s1" and "Math" on two lines.
     */
    override fun toString(): String {
        return """
               $testSubjectId
               $testSubjectName
               """.trimIndent()
    }
}
