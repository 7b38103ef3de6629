/*
 * Clears the locally stored test content by deleting images, answers, questions, tests, test types
 * and subjects, one service after another. It keeps no state and returns nothing, so an exception
 * from one delete call stops the later ones from running.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.settings.usecase

import com.quadevio.toeflsatactexamprep.core.iservice.local.IAnswerService
import com.quadevio.toeflsatactexamprep.core.iservice.local.IImageService
import com.quadevio.toeflsatactexamprep.core.iservice.local.IQuestionService
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestService
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestSubjectService
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestTypeService

import javax.inject.Inject

class ResyncAllDataUseCase @Inject constructor(
    private val imageService: IImageService,
    private val answerService: IAnswerService,
    private val questionService: IQuestionService,
    private val testTypeService: ITestTypeService,
    private val testSubjectService: ITestSubjectService,
    private val testService: ITestService
) {
    fun dropLocalDatabases() {
        // The calls run from images down to subjects; changing the order changes what is left
        // behind if a call throws partway.
        imageService.deleteImages()
        answerService.deleteAnswers()
        questionService.deleteQuestions()
        testService.deleteTests()
        testTypeService.deleteTestTypes()
        testSubjectService.deleteTestSubjects()
    }
}
