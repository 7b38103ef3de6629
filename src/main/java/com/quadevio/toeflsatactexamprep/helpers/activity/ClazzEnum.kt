/*
 * Looks up an activity constant from a fully qualified class name string. Each Clazz constant
 * stores the Java name of one activity class. The companion's init block builds a name-to-constant
 * map once, when the companion is first used. The get operator only reads that map, and returns
 * null for any name it does not hold.
 */
package com.quadevio.toeflsatactexamprep.helpers.activity

import com.quadevio.toeflsatactexamprep.ui.activities.about.AboutUsActivity
import com.quadevio.toeflsatactexamprep.ui.activities.about.ChangeLogActivity
import com.quadevio.toeflsatactexamprep.ui.activities.about.ReportProblemActivity
import com.quadevio.toeflsatactexamprep.ui.activities.authentication.login.LoginActivity
import com.quadevio.toeflsatactexamprep.ui.activities.authentication.registration.RegistrationActivity
import com.quadevio.toeflsatactexamprep.ui.activities.main.HowToUseActivity
import com.quadevio.toeflsatactexamprep.ui.activities.main.collegesearch.CollegeSearchActivity
import com.quadevio.toeflsatactexamprep.ui.activities.resources.ResourcesActivity
import com.quadevio.toeflsatactexamprep.ui.activities.resources.khan.KhanActivity
import com.quadevio.toeflsatactexamprep.ui.activities.settings.SettingsActivity
import com.quadevio.toeflsatactexamprep.ui.activities.test.audiolesson.audiolesson.AudioLessonActivity
import com.quadevio.toeflsatactexamprep.ui.activities.test.records.RecordsActivity
import com.quadevio.toeflsatactexamprep.ui.activities.test.records.progress.ProgressChartActivity
import com.quadevio.toeflsatactexamprep.ui.activities.test.result.ResultsActivity
import com.quadevio.toeflsatactexamprep.ui.activities.test.test.TestActivity
import com.quadevio.toeflsatactexamprep.ui.activities.test.testmenu.TestMenuActivity
import com.quadevio.toeflsatactexamprep.ui.activities.test.testtypemenu.TestTypeMenuActivity

import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

class ClazzEnum {
    /**
     * refClassname is private, so callers reach a constant by class name only through the
     * companion lookup.
     */
    enum class Clazz(private val refClassname: String) {
        Login(LoginActivity::class.java.name),
        Registration(RegistrationActivity::class.java.name),
        TestTypeMenu(TestTypeMenuActivity::class.java.name),
        TestMenu(TestMenuActivity::class.java.name),
        Test(TestActivity::class.java.name),
        ChangeLog(ChangeLogActivity::class.java.name),
        Results(ResultsActivity::class.java.name),
        Records(RecordsActivity::class.java.name),
        /**
         * The constant name and the class differ here: looking up ResourcesActivity's class name
         * returns Community.
         */
        Community(ResourcesActivity::class.java.name),
        CollegeSearch(CollegeSearchActivity::class.java.name),
        KhanResources(KhanActivity::class.java.name),
        ProgressChart(ProgressChartActivity::class.java.name),
        About(AboutUsActivity::class.java.name),
        ReportProblem(ReportProblemActivity::class.java.name),
        HowToUse(HowToUseActivity::class.java.name),
        Settings(SettingsActivity::class.java.name),
        AudioLesson(AudioLessonActivity::class.java.name);

        companion object {
            /**
             * This has no initializer; the init block below assigns it when the companion is
             * initialized, before get can be called.
             */
            var ENUM_MAP: Map<String, Clazz>

            /**
             * Keys are fully qualified names, so Clazz[LoginActivity::class.java.name] returns
             * Login, while the simple name "LoginActivity" returns null.
             */
            operator fun get(name: String): Clazz? {
                return ENUM_MAP[name]
            }

            init {
                val map = ConcurrentHashMap<String, Clazz>()
                // If two constants ever held the same class name, the one declared later would
                // overwrite the earlier and the earlier could no longer be found.
                for (instance in values()) {
                    map[instance.refClassname] = instance
                }
                // The wrapper stops callers from adding or removing entries through ENUM_MAP; the
                // var itself can still be reassigned.
                ENUM_MAP = Collections.unmodifiableMap(map)
            }
        }
    }
}
