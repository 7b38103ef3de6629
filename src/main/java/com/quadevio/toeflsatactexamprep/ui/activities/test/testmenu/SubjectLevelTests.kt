/*
 * Generic immutable pair of a subject-level value and its records.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.testmenu

data class SubjectLevelTests<out T, out Y>(val subjectLevel:T, val records:Y)
