/*
 * Serializable holder of three string fields, each defaulting to empty.
 */
package com.quadevio.toeflsatactexamprep.common.pojo

import java.io.Serializable

class AppRun : Serializable
{
    var sqlKey: String = ""
    var appCode: String = ""
    var initDate: String = ""
}
