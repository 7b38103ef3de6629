package com.quadevio.toeflsatactexamprep.ui.activities.main

import java.io.File
import java.util.ArrayList

//Class that will store the result of the image processing + image processed
class ImageProcessingResult (
    val screenShotFiles: ArrayList<File>,
    val result: String,
)
