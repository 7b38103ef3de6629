/*
 * Wraps a fetch of test types from the AWS test-type service in a Callable so it can be submitted
 * to an executor.
 */
package com.quadevio.toeflsatactexamprep.background.downloadtests

import com.quadevio.toeflsatactexamprep.core.iservice.aws.IAWSTestTypeService
import com.quadevio.toeflsatactexamprep.dto.TestTypeDTO

import java.util.concurrent.Callable

class DownloadTestTypes4SpinnerTask(private val awsTestTypeService: IAWSTestTypeService): Callable<List<TestTypeDTO>?> {
    override fun call(): List<TestTypeDTO> = awsTestTypeService.getTestTypes()
}
