package com.quadevio.toeflsatactexamprep;

/**
 * Ids of the bindable properties used in this module's layouts. They match the names in
 * DataBinderMapperImpl's InnerBrLookup: 0 is "_all" (every property changed), 1 is the
 * strSubjectLevelText variable of the list rows and 2 the test variable of the test pages.
 */
public class BR {
  public static final int _all = 0;

  public static final int strSubjectLevelText = 1;

  public static final int test = 2;
}
