/*
 * Defines the DynamoDB table names, index names and attribute names that the model classes are
 * mapped with, and holds in-memory lists of fetched tests, images, questions and answers. Each
 * nested annotation class is used only as a namespace for string constants in its companion
 * object. Their SOURCE retention means none of them exists at runtime, so only the constants are
 * used elsewhere, for example in Answer's mapping annotations. removeImageDuplicates turns a raw
 * image list into one where each image value appears once, comparing by the image field. The
 * lateinit lists start unset, and reading one before it is assigned throws
 * UninitializedPropertyAccessException.
 */
package com.quadevio.toeflsatactexamprep.core.model

class AWSTables {

    /**
     * These markers attach to tableTestsContent below, and with SOURCE retention they leave
     * nothing in the compiled class.
     */
    @AWSTableTestType
    @AWSTableTestSubject
    @AWSTableTest
    @AWSTableTestTypeSubject
    @AWSTableQuestion
    @AWSTableAnswer
    @AWSTableCommunityUser
    @AWSTableRecord
    @AWSTableImage


    lateinit var tableTestsContent: List<Test>
    lateinit var tableImagesContent: List<Image>
    lateinit var tableImagesNoDuplicatesContent: List<Image>
    lateinit var tableQuestionsContent: List<Question>
    lateinit var tableAnswersContent: List<Answer>

    /**
     * modifiableTestsList is a read-only List while the other three modifiable lists are
     * MutableList, so only those three can be added to or removed from in place.
     */
    lateinit var modifiableTestsList: List<Test>
    lateinit var modifiableImagesList: MutableList<Image>
    lateinit var modifiableQuestionList: MutableList<Question>
    lateinit var modifiableAnswersList: MutableList<Answer>

    /**
     * Keeps the first occurrence of each distinct image value, in source order; for example [A(x),
     * B(y), C(x)] gives [A, B]. A null source yields an empty list, never null. Each element is
     * checked against the whole result built so far, so the work grows with the square of the list
     * size.
     */
    fun removeImageDuplicates(sourceList: List<Image>?): MutableList<Image> {
        val m = mutableListOf<Image>()

        sourceList?.forEach {
            if (!findImgInList(it, m))
                m.add(it)
        }

        return m
    }

    /**
     * Scans newList and stops at the first entry whose image equals img.image using ==, which is
     * equals, not reference identity; it returns false for an empty list.
     */
    private fun findImgInList(img: Image, newList: List<Image>): Boolean {
        newList.forEach {
            if (it.image == img.image)
                return true
        }

        return false
    }

    /**
     * Index names used when querying. COMMUNITYUSERS_EMAIL_INDEX and EMAIL_INDEX hold the same
     * string, so either constant selects the same index. TEST_QUESTIONS here has the same value as
     * Tables.TEST_QUESTIONS.
     */
    @Retention(AnnotationRetention.SOURCE)
    internal annotation class Indexes {
        companion object {
          const   val TESTID_QUESTIONNUMBER = "test_id-question_number-index"
          const  val IMAGEID_QUESTIONID_INDEX = "question_id-index"
          const  val COMMUNITYUSERS_EMAIL_INDEX = "email-index"
          const  val EMAIL_INDEX = "email-index"
          const  val QUESTIONID_INDEX_INDEX = "question_id-index-index"
          const  val USERID_INDEX = "user_id-index"
          const  val TEST_QUESTIONS = "test_questions"
          const  val TESTTYPE_INDEX = "testtype-index"
          const  val TESTTYPE_INDEX_INDEX = "testtype-index-index"
          const  val TESTS_ACTIVEINDEX = "active-index"
            const  val QUESTIONID_ANSWERNUMBER_INDEX = "question_id-answer_number-index"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    internal annotation class Tables {
        companion object {
            const val TEST_TYPES = "test_type"
            const val TEST_SUBJECTS = "test_subject"
            const val TESTS = "test_test"
            const val TESTTYPES_SUBJECTS = "testtype_subject"
            const val TEST_RECORDS = "test_records"
            const val TEST_QUESTIONS = "test_questions"
            const val TEST_ANSWERS = "test_answers"
            const val TEST_IMAGES = "test_images"
            const val COMMUNITY_USERS = "community_users"
            const val STATISTICS_THEME = "statistics_theme"
            const val GPT_APICALLS = "gpt_apicalls"
        }

    }

    /**
     * Each AWSTable* class lists the attribute names of one table. Several of them declare
     * timestamp with the same string, so the constant can be taken from any of them.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class AWSTableTestType {
        companion object {
            const val testtype = "testtype"
            const val testtype_id = "testtype_id"
            const val active = "active"
            const val testtype_lng = "testtype_lng"
            const val testtype_img = "testtype_img"
            const val timestamp = "timestamp"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class AWSTableTestSubject {
        companion object {
            const val testsubject = "testsubject"
            const val testsubject_lng = "testsubject_lng"
            const val testsubject_img = "testsubject_img"
            const val testsubject_id = "testsubject_id"
            const val is_listening = "is_listening"
            const val timestamp = "timestamp"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class AWSTableTest {
        companion object {
            const val test_id = "test_id"
            const val test_subject = "test_subject"
            const val test_type = "test_type"
            const val test_level = "test_level"
            const val test = "test"
            const val test_lng = "test_lng"
            const val time_limit = "time_limit"
            const val f_p = "f_p"
            const val test_level_number = "test_level_number"
            const val active = "active"
            const val permitted_errors = "permitted_errors"
            const val timestamp = "timestamp"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class AWSTableTestTypeSubject {
        companion object {
            /**
             * The Kotlin name differs from the stored attribute here: testtypesubject_id maps to
             * the plain attribute "id".
             */
            const val testtypesubject_id = "id"
            const val testsubject_id = "testsubject_id"
            const val testtype_id = "testtype_id"
            const val testtypesubject_lng = "testtypesubject_lng"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class AWSTableAnswer {
        companion object {
            const val answer_id = "answer_id"
            const val question_id = "question_id"
            const val answer = "answer"
            const val is_correct = "is_correct"
            const val answer_number = "answer_number"
            const val timestamp = "timestamp"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class AWSTableCommunityUser {
        companion object {
            const val user_id = "user_id"
            const val user = "user"
            const val email = "email"
            const val pass = "pass"
            const val picture = "picture"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class AWSTableRecord {
        companion object {
            const val record_id = "record_id"
            const val user_id = "user_id"
            const val test_id = "test_id"
            const val testtype_id = "testtype_id"
            const val token = "token"
            const val test_state = "test_state"
            const val test_time = "test_time"
            const val timestamp = "timestamp"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class AWSTableQuestion {
        companion object {
            const val timestamp = "timestamp"
            const val question_number = "question_number"
            const val instructions = "instructions"
            const val question = "question"
            const val explanations = "explanations"
            const val question_id = "question_id"
            const val test_id = "test_id"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class AWSTableImage {
        companion object {
            const val image_id = "image_id"
            const val image = "image"
            const val question_id = "question_id"
            const val timestamp = "timestamp"
        }
    }

    /**
     * Unlike the other attribute classes, this one also carries its own TABLE_NAME and uses
     * upper-case constant names.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class AWSTableGPTApiCalls {

        companion object {
            const val TABLE_NAME = "gpt_apicalls"
            const val REQUEST = "request"
            const val APICALLID = "apicall_id"
            const val RESPONSE = "response"
            const val SOURCE = "source"
            const val SUBJECTID = "subject_id"
            const val TESTTYPEID = "testtype_id"
            const val TIMESTAMP = "timestamp"
        }
    }
}
