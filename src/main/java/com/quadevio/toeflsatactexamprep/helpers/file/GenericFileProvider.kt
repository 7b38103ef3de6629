/*
 * Subclasses the library file provider so the app can declare a provider of its own.
 */
package com.quadevio.toeflsatactexamprep.helpers.file

import androidx.core.content.FileProvider

class GenericFileProvider : FileProvider()
