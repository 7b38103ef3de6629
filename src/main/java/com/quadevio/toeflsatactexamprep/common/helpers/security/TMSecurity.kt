/*
 * Thin helpers over AppSettings and Cryptography: the current crypto parameters, a pool id
 * property returned unchanged, and a feature check.
 */
package com.quadevio.toeflsatactexamprep.common.helpers.security

import com.quadevio.toeflsatactexamprep.common.app.AppSettings

object TMSecurity {

    fun getCryptoParams(): Array<String> {
        return Cryptography.getCryptoParams(AppSettings.defCryptValues)
    }

    fun getCryptedPoolId(): String {
        return AppSettings.props.aws.iDlooPdetpyrc
    }

    /**
     * A plain case-sensitive substring match.
     */
    fun isValidFeature(tmVersion: String, f_p: String): Boolean {
        return tmVersion.contains(f_p)
    }
}
