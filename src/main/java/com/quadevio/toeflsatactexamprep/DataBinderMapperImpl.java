/*
 * Turns a layout resource id and its inflated root view into a typed ViewDataBinding, and converts
 * between tag strings, layout ids and binding variable names. getDataBinder first maps the
 * R.layout id to a dense local id from 1 to 33 through INTERNAL_LAYOUT_ID_LOOKUP. It then switches
 * on that local id, checks that the root view's tag equals "layout/<name>_0" and constructs the
 * matching BindingImpl class. getLayoutId goes the other way, from such a tag string to the
 * R.layout id, through InnerLayoutIdLookup, while convertBrIdToString reads InnerBrLookup; all
 * three tables are static and filled in static initializers, so a layout added later must be
 * entered in the id table, the switch and the tag table alike. collectDependencies hands back one
 * further mapper from the androidx base adapters library.
 */
package com.quadevio.toeflsatactexamprep;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quadevio.toeflsatactexamprep.databinding.ActivityAboutusBindingImpl;
import com.quadevio.toeflsatactexamprep.databinding.ActivityAudiolessonBindingImpl;
import com.quadevio.toeflsatactexamprep.databinding.ActivityAudiolessonFragmentBindingImpl;
import com.quadevio.toeflsatactexamprep.databinding.ActivityChangelogBindingImpl;
import com.quadevio.toeflsatactexamprep.databinding.ActivityChartBindingImpl;
import com.quadevio.toeflsatactexamprep.databinding.ActivityCollegesearchBindingImpl;
import com.quadevio.toeflsatactexamprep.databinding.ActivityHowtouseBindingImpl;
import com.quadevio.toeflsatactexamprep.databinding.ActivityImgfullscreenBindingImpl;
import com.quadevio.toeflsatactexamprep.databinding.ActivityKhanBindingImpl;
import com.quadevio.toeflsatactexamprep.databinding.ActivityLoginBindingImpl;
import com.quadevio.toeflsatactexamprep.databinding.ActivityProgressBindingImpl;
import com.quadevio.toeflsatactexamprep.databinding.ActivityProgressChartBindingImpl;
import com.quadevio.toeflsatactexamprep.databinding.ActivityRecordsBindingImpl;
import com.quadevio.toeflsatactexamprep.databinding.ActivityRegistrationBindingImpl;
import com.quadevio.toeflsatactexamprep.databinding.ActivityReportproblemBindingImpl;
import com.quadevio.toeflsatactexamprep.databinding.ActivityResourcesBindingImpl;
import com.quadevio.toeflsatactexamprep.databinding.ActivityResultsBindingImpl;
import com.quadevio.toeflsatactexamprep.databinding.ActivityTestBindingImpl;
import com.quadevio.toeflsatactexamprep.databinding.ActivityTestFooterBindingImpl;
import com.quadevio.toeflsatactexamprep.databinding.ActivityTestFragmentBindingImpl;
import com.quadevio.toeflsatactexamprep.databinding.ActivityTestmenuBindingImpl;
import com.quadevio.toeflsatactexamprep.databinding.ActivityTesttypemenuBindingImpl;
import com.quadevio.toeflsatactexamprep.databinding.ActivityWelcometotestmeBindingImpl;
import com.quadevio.toeflsatactexamprep.databinding.FootermenuBindingImpl;
import com.quadevio.toeflsatactexamprep.databinding.TestmeCollegesearchNavigationBindingImpl;
import com.quadevio.toeflsatactexamprep.databinding.TestmeFetchingdataBindingImpl;
import com.quadevio.toeflsatactexamprep.databinding.TestmeListAudiolessonsBindingImpl;
import com.quadevio.toeflsatactexamprep.databinding.TestmeListAudiolessontypesBindingImpl;
import com.quadevio.toeflsatactexamprep.databinding.TestmeListRecordsBindingImpl;
import com.quadevio.toeflsatactexamprep.databinding.TestmeListRecordsTesttypesBindingImpl;
import com.quadevio.toeflsatactexamprep.databinding.TestmeListTestsBindingImpl;
import com.quadevio.toeflsatactexamprep.databinding.TestmeListTesttypesBindingImpl;
import com.quadevio.toeflsatactexamprep.databinding.TestmeLogoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields; every method reads only the static tables or builds new objects, so
 * any two instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 rather than 0 because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder treats any value above 0 as a known layout; a constant set to 0 would
   * make its layout look unknown.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYAUDIOLESSON = 2;

  private static final int LAYOUT_ACTIVITYAUDIOLESSONFRAGMENT = 3;

  private static final int LAYOUT_ACTIVITYCHANGELOG = 4;

  private static final int LAYOUT_ACTIVITYCHART = 5;

  private static final int LAYOUT_ACTIVITYCOLLEGESEARCH = 6;

  private static final int LAYOUT_ACTIVITYHOWTOUSE = 7;

  private static final int LAYOUT_ACTIVITYIMGFULLSCREEN = 8;

  private static final int LAYOUT_ACTIVITYKHAN = 9;

  private static final int LAYOUT_ACTIVITYLOGIN = 10;

  private static final int LAYOUT_ACTIVITYPROGRESS = 11;

  private static final int LAYOUT_ACTIVITYPROGRESSCHART = 12;

  private static final int LAYOUT_ACTIVITYRECORDS = 13;

  private static final int LAYOUT_ACTIVITYREGISTRATION = 14;

  private static final int LAYOUT_ACTIVITYREPORTPROBLEM = 15;

  private static final int LAYOUT_ACTIVITYRESOURCES = 16;

  private static final int LAYOUT_ACTIVITYRESULTS = 17;

  private static final int LAYOUT_ACTIVITYTEST = 18;

  private static final int LAYOUT_ACTIVITYTESTFOOTER = 19;

  private static final int LAYOUT_ACTIVITYTESTFRAGMENT = 20;

  private static final int LAYOUT_ACTIVITYTESTMENU = 21;

  private static final int LAYOUT_ACTIVITYTESTTYPEMENU = 22;

  private static final int LAYOUT_ACTIVITYWELCOMETOTESTME = 23;

  /**
   * The constant name is the layout file name upper-cased with underscores removed, for names with
   * or without the activity_ prefix, e.g. footermenu becomes LAYOUT_FOOTERMENU and testme_logo
   * becomes LAYOUT_TESTMELOGO.
   */
  private static final int LAYOUT_FOOTERMENU = 24;

  private static final int LAYOUT_TESTMECOLLEGESEARCHNAVIGATION = 25;

  private static final int LAYOUT_TESTMEFETCHINGDATA = 26;

  private static final int LAYOUT_TESTMELISTAUDIOLESSONS = 27;

  private static final int LAYOUT_TESTMELISTAUDIOLESSONTYPES = 28;

  private static final int LAYOUT_TESTMELISTRECORDS = 29;

  private static final int LAYOUT_TESTMELISTRECORDSTESTTYPES = 30;

  private static final int LAYOUT_TESTMELISTTESTS = 31;

  private static final int LAYOUT_TESTMELISTTESTTYPES = 32;

  /**
   * 33 is both the largest local id and the number of layouts, which matches the size 33 given to
   * both lookup tables; the values must stay distinct, since each is a case label in the switch
   * and Java rejects duplicate labels.
   */
  private static final int LAYOUT_TESTMELOGO = 33;

  /**
   * Keys are R.layout resource ids and values are the local ids above; with exactly 33 entries the
   * array does not need to grow while the static block fills it, and SparseIntArray finds keys by
   * binary search over sorted ints without boxing them.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Runs once when the class is initialised, before any method can read the table; putting the
    // same resource id twice would overwrite the first local id, and a layout listed here but
    // given no case below would make getDataBinder fall through to return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quadevio.toeflsatactexamprep.R.layout.activity_aboutus, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quadevio.toeflsatactexamprep.R.layout.activity_audiolesson, LAYOUT_ACTIVITYAUDIOLESSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quadevio.toeflsatactexamprep.R.layout.activity_audiolesson_fragment, LAYOUT_ACTIVITYAUDIOLESSONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quadevio.toeflsatactexamprep.R.layout.activity_changelog, LAYOUT_ACTIVITYCHANGELOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quadevio.toeflsatactexamprep.R.layout.activity_chart, LAYOUT_ACTIVITYCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quadevio.toeflsatactexamprep.R.layout.activity_collegesearch, LAYOUT_ACTIVITYCOLLEGESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quadevio.toeflsatactexamprep.R.layout.activity_howtouse, LAYOUT_ACTIVITYHOWTOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quadevio.toeflsatactexamprep.R.layout.activity_imgfullscreen, LAYOUT_ACTIVITYIMGFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quadevio.toeflsatactexamprep.R.layout.activity_khan, LAYOUT_ACTIVITYKHAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quadevio.toeflsatactexamprep.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quadevio.toeflsatactexamprep.R.layout.activity_progress, LAYOUT_ACTIVITYPROGRESS);
    // activity_progress and activity_progress_chart are distinct entries with local ids 11 and 12;
    // the table is keyed by resource id, not by name, so their shared prefix plays no part.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quadevio.toeflsatactexamprep.R.layout.activity_progress_chart, LAYOUT_ACTIVITYPROGRESSCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quadevio.toeflsatactexamprep.R.layout.activity_records, LAYOUT_ACTIVITYRECORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quadevio.toeflsatactexamprep.R.layout.activity_registration, LAYOUT_ACTIVITYREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quadevio.toeflsatactexamprep.R.layout.activity_reportproblem, LAYOUT_ACTIVITYREPORTPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quadevio.toeflsatactexamprep.R.layout.activity_resources, LAYOUT_ACTIVITYRESOURCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quadevio.toeflsatactexamprep.R.layout.activity_results, LAYOUT_ACTIVITYRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quadevio.toeflsatactexamprep.R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quadevio.toeflsatactexamprep.R.layout.activity_test_footer, LAYOUT_ACTIVITYTESTFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quadevio.toeflsatactexamprep.R.layout.activity_test_fragment, LAYOUT_ACTIVITYTESTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quadevio.toeflsatactexamprep.R.layout.activity_testmenu, LAYOUT_ACTIVITYTESTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quadevio.toeflsatactexamprep.R.layout.activity_testtypemenu, LAYOUT_ACTIVITYTESTTYPEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quadevio.toeflsatactexamprep.R.layout.activity_welcometotestme, LAYOUT_ACTIVITYWELCOMETOTESTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quadevio.toeflsatactexamprep.R.layout.footermenu, LAYOUT_FOOTERMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quadevio.toeflsatactexamprep.R.layout.testme_collegesearch_navigation, LAYOUT_TESTMECOLLEGESEARCHNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quadevio.toeflsatactexamprep.R.layout.testme_fetchingdata, LAYOUT_TESTMEFETCHINGDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quadevio.toeflsatactexamprep.R.layout.testme_list_audiolessons, LAYOUT_TESTMELISTAUDIOLESSONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quadevio.toeflsatactexamprep.R.layout.testme_list_audiolessontypes, LAYOUT_TESTMELISTAUDIOLESSONTYPES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quadevio.toeflsatactexamprep.R.layout.testme_list_records, LAYOUT_TESTMELISTRECORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quadevio.toeflsatactexamprep.R.layout.testme_list_records_testtypes, LAYOUT_TESTMELISTRECORDSTESTTYPES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quadevio.toeflsatactexamprep.R.layout.testme_list_tests, LAYOUT_TESTMELISTTESTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quadevio.toeflsatactexamprep.R.layout.testme_list_testtypes, LAYOUT_TESTMELISTTESTTYPES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quadevio.toeflsatactexamprep.R.layout.testme_logo, LAYOUT_TESTMELOGO);
  }

  /**
   * Builds the binding for a single root view. An id outside the 33 entries returns null without
   * the view being looked at. For a known id the view must carry a tag and that tag must be the
   * exact string for the same layout; a null tag throws RuntimeException and any other value
   * throws IllegalArgumentException naming the layout and the tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Worked example: passing R.layout.activity_login yields local id 10, which selects the
    // LAYOUT_ACTIVITYLOGIN case; an id absent from the table yields the default 0 and the method
    // goes straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is found in the table, so views passed with ids absent
      // from it need no tag here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares by "literal".equals(tag), which accepts any Object: a tag that is not a
      // String, or a String for another layout, fails the test and reaches the throw. For example
      // a view tagged "layout/activity_test_0" passed with R.layout.activity_test_footer is
      // rejected, since the whole strings differ even though they share a prefix.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          if ("layout/activity_aboutus_0".equals(tag)) {
            return new ActivityAboutusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_aboutus is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDIOLESSON: {
          if ("layout/activity_audiolesson_0".equals(tag)) {
            return new ActivityAudiolessonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audiolesson is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDIOLESSONFRAGMENT: {
          if ("layout/activity_audiolesson_fragment_0".equals(tag)) {
            return new ActivityAudiolessonFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audiolesson_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGELOG: {
          if ("layout/activity_changelog_0".equals(tag)) {
            return new ActivityChangelogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_changelog is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHART: {
          if ("layout/activity_chart_0".equals(tag)) {
            return new ActivityChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLEGESEARCH: {
          if ("layout/activity_collegesearch_0".equals(tag)) {
            return new ActivityCollegesearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collegesearch is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOWTOUSE: {
          if ("layout/activity_howtouse_0".equals(tag)) {
            return new ActivityHowtouseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_howtouse is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMGFULLSCREEN: {
          if ("layout/activity_imgfullscreen_0".equals(tag)) {
            return new ActivityImgfullscreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_imgfullscreen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKHAN: {
          if ("layout/activity_khan_0".equals(tag)) {
            return new ActivityKhanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_khan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          // Worked example: a view tagged "layout/activity_login_0" passed with
          // R.layout.activity_login gets a new ActivityLoginBindingImpl built from the given
          // component and that view.
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROGRESS: {
          if ("layout/activity_progress_0".equals(tag)) {
            return new ActivityProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROGRESSCHART: {
          if ("layout/activity_progress_chart_0".equals(tag)) {
            return new ActivityProgressChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_progress_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORDS: {
          if ("layout/activity_records_0".equals(tag)) {
            return new ActivityRecordsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_records is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTRATION: {
          if ("layout/activity_registration_0".equals(tag)) {
            return new ActivityRegistrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTPROBLEM: {
          if ("layout/activity_reportproblem_0".equals(tag)) {
            return new ActivityReportproblemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reportproblem is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESOURCES: {
          if ("layout/activity_resources_0".equals(tag)) {
            return new ActivityResourcesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_resources is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESULTS: {
          if ("layout/activity_results_0".equals(tag)) {
            return new ActivityResultsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_results is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEST: {
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        // activity_test, activity_test_footer and activity_test_fragment are separate layouts with
        // local ids 18, 19 and 20, each accepted only with its own full tag string.
        case  LAYOUT_ACTIVITYTESTFOOTER: {
          if ("layout/activity_test_footer_0".equals(tag)) {
            return new ActivityTestFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTESTFRAGMENT: {
          if ("layout/activity_test_fragment_0".equals(tag)) {
            return new ActivityTestFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTESTMENU: {
          if ("layout/activity_testmenu_0".equals(tag)) {
            return new ActivityTestmenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_testmenu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTESTTYPEMENU: {
          if ("layout/activity_testtypemenu_0".equals(tag)) {
            return new ActivityTesttypemenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_testtypemenu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOMETOTESTME: {
          if ("layout/activity_welcometotestme_0".equals(tag)) {
            return new ActivityWelcometotestmeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcometotestme is invalid. Received: " + tag);
        }
        // Every tag in this switch is "layout/" followed by the layout file name and "_0", whether
        // or not the name starts with activity_; here the file name is footermenu.
        case  LAYOUT_FOOTERMENU: {
          if ("layout/footermenu_0".equals(tag)) {
            return new FootermenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for footermenu is invalid. Received: " + tag);
        }
        case  LAYOUT_TESTMECOLLEGESEARCHNAVIGATION: {
          if ("layout/testme_collegesearch_navigation_0".equals(tag)) {
            return new TestmeCollegesearchNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for testme_collegesearch_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_TESTMEFETCHINGDATA: {
          if ("layout/testme_fetchingdata_0".equals(tag)) {
            return new TestmeFetchingdataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for testme_fetchingdata is invalid. Received: " + tag);
        }
        case  LAYOUT_TESTMELISTAUDIOLESSONS: {
          if ("layout/testme_list_audiolessons_0".equals(tag)) {
            return new TestmeListAudiolessonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for testme_list_audiolessons is invalid. Received: " + tag);
        }
        case  LAYOUT_TESTMELISTAUDIOLESSONTYPES: {
          if ("layout/testme_list_audiolessontypes_0".equals(tag)) {
            return new TestmeListAudiolessontypesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for testme_list_audiolessontypes is invalid. Received: " + tag);
        }
        case  LAYOUT_TESTMELISTRECORDS: {
          if ("layout/testme_list_records_0".equals(tag)) {
            return new TestmeListRecordsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for testme_list_records is invalid. Received: " + tag);
        }
        case  LAYOUT_TESTMELISTRECORDSTESTTYPES: {
          if ("layout/testme_list_records_testtypes_0".equals(tag)) {
            return new TestmeListRecordsTesttypesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for testme_list_records_testtypes is invalid. Received: " + tag);
        }
        case  LAYOUT_TESTMELISTTESTS: {
          if ("layout/testme_list_tests_0".equals(tag)) {
            return new TestmeListTestsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for testme_list_tests is invalid. Received: " + tag);
        }
        case  LAYOUT_TESTMELISTTESTTYPES: {
          if ("layout/testme_list_testtypes_0".equals(tag)) {
            return new TestmeListTesttypesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for testme_list_testtypes is invalid. Received: " + tag);
        }
        // Last of the 33 cases; the switch has no default, so an unmatched local id would leave
        // the switch and return null instead of throwing.
        case  LAYOUT_TESTMELOGO: {
          if ("layout/testme_logo_0".equals(tag)) {
            return new TestmeLogoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for testme_logo is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP, because each local id
    // now in that table has a case that either returns or throws.
    return null;
  }

  /**
   * Variant for a binding built from several root views. It returns null for a null or empty
   * array, and for a known layout checks only that views[0] has a tag, throwing RuntimeException
   * if not; it constructs no binding, so every path that does not throw ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the other elements of the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout resource id, not to the local id. A null tag
   * or one absent from InnerLayoutIdLookup gives 0; for example "layout/activity_khan_0" gives
   * R.layout.activity_khan.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check is needed because returning a null Integer as int would unbox it and throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name: 0 gives "_all", 1 gives "strSubjectLevelText", 2 gives
   * "test", and any other id gives null, since SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list on each call, holding a fresh instance of the mapper from
   * androidx.databinding.library.baseAdapters; the capacity 1 matches that single entry, and the
   * data binding library adds the returned mappers to those it consults.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder for the variable-name table; Java initialises a nested class on its first use,
   * so this table is built on the first convertBrIdToString call rather than when the outer class
   * loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 3 matches the three ids, 0 to 2, filled in below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "strSubjectLevelText");
      sKeys.put(2, "test");
    }
  }

  /**
   * Tag-to-resource-id table read by getLayoutId and, like InnerBrLookup, built on first use; its
   * keys must be the very strings the switch in getDataBinder accepts, or getLayoutId would return
   * 0 for tags that getDataBinder accepts.
   */
  private static class InnerLayoutIdLookup {
    /**
     * new HashMap(33) rounds the table up to 64 buckets with a resize threshold of 48 at the
     * default load factor 0.75, so the 33 entries go in without any rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // Each key is "layout/" plus the layout file name plus "_0", paired with the R.layout id of
      // that same file, so this block mirrors INTERNAL_LAYOUT_ID_LOOKUP with the tag in place of
      // the local id.
      sKeys.put("layout/activity_aboutus_0", com.quadevio.toeflsatactexamprep.R.layout.activity_aboutus);
      sKeys.put("layout/activity_audiolesson_0", com.quadevio.toeflsatactexamprep.R.layout.activity_audiolesson);
      sKeys.put("layout/activity_audiolesson_fragment_0", com.quadevio.toeflsatactexamprep.R.layout.activity_audiolesson_fragment);
      sKeys.put("layout/activity_changelog_0", com.quadevio.toeflsatactexamprep.R.layout.activity_changelog);
      sKeys.put("layout/activity_chart_0", com.quadevio.toeflsatactexamprep.R.layout.activity_chart);
      sKeys.put("layout/activity_collegesearch_0", com.quadevio.toeflsatactexamprep.R.layout.activity_collegesearch);
      sKeys.put("layout/activity_howtouse_0", com.quadevio.toeflsatactexamprep.R.layout.activity_howtouse);
      sKeys.put("layout/activity_imgfullscreen_0", com.quadevio.toeflsatactexamprep.R.layout.activity_imgfullscreen);
      sKeys.put("layout/activity_khan_0", com.quadevio.toeflsatactexamprep.R.layout.activity_khan);
      sKeys.put("layout/activity_login_0", com.quadevio.toeflsatactexamprep.R.layout.activity_login);
      sKeys.put("layout/activity_progress_0", com.quadevio.toeflsatactexamprep.R.layout.activity_progress);
      sKeys.put("layout/activity_progress_chart_0", com.quadevio.toeflsatactexamprep.R.layout.activity_progress_chart);
      sKeys.put("layout/activity_records_0", com.quadevio.toeflsatactexamprep.R.layout.activity_records);
      sKeys.put("layout/activity_registration_0", com.quadevio.toeflsatactexamprep.R.layout.activity_registration);
      sKeys.put("layout/activity_reportproblem_0", com.quadevio.toeflsatactexamprep.R.layout.activity_reportproblem);
      sKeys.put("layout/activity_resources_0", com.quadevio.toeflsatactexamprep.R.layout.activity_resources);
      sKeys.put("layout/activity_results_0", com.quadevio.toeflsatactexamprep.R.layout.activity_results);
      sKeys.put("layout/activity_test_0", com.quadevio.toeflsatactexamprep.R.layout.activity_test);
      sKeys.put("layout/activity_test_footer_0", com.quadevio.toeflsatactexamprep.R.layout.activity_test_footer);
      sKeys.put("layout/activity_test_fragment_0", com.quadevio.toeflsatactexamprep.R.layout.activity_test_fragment);
      sKeys.put("layout/activity_testmenu_0", com.quadevio.toeflsatactexamprep.R.layout.activity_testmenu);
      sKeys.put("layout/activity_testtypemenu_0", com.quadevio.toeflsatactexamprep.R.layout.activity_testtypemenu);
      sKeys.put("layout/activity_welcometotestme_0", com.quadevio.toeflsatactexamprep.R.layout.activity_welcometotestme);
      sKeys.put("layout/footermenu_0", com.quadevio.toeflsatactexamprep.R.layout.footermenu);
      sKeys.put("layout/testme_collegesearch_navigation_0", com.quadevio.toeflsatactexamprep.R.layout.testme_collegesearch_navigation);
      sKeys.put("layout/testme_fetchingdata_0", com.quadevio.toeflsatactexamprep.R.layout.testme_fetchingdata);
      sKeys.put("layout/testme_list_audiolessons_0", com.quadevio.toeflsatactexamprep.R.layout.testme_list_audiolessons);
      sKeys.put("layout/testme_list_audiolessontypes_0", com.quadevio.toeflsatactexamprep.R.layout.testme_list_audiolessontypes);
      sKeys.put("layout/testme_list_records_0", com.quadevio.toeflsatactexamprep.R.layout.testme_list_records);
      sKeys.put("layout/testme_list_records_testtypes_0", com.quadevio.toeflsatactexamprep.R.layout.testme_list_records_testtypes);
      sKeys.put("layout/testme_list_tests_0", com.quadevio.toeflsatactexamprep.R.layout.testme_list_tests);
      sKeys.put("layout/testme_list_testtypes_0", com.quadevio.toeflsatactexamprep.R.layout.testme_list_testtypes);
      sKeys.put("layout/testme_logo_0", com.quadevio.toeflsatactexamprep.R.layout.testme_logo);
    }
  }
}
