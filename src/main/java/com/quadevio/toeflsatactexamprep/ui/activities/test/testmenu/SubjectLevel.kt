/*
 * Generic immutable pair of a subject and a level.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.testmenu

data class SubjectLevel<out T, out Y>(val subject:T, val level:Y)
