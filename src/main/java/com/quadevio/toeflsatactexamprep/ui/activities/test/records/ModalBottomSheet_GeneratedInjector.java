/*
 * Declares the hook through which a component injects a ModalBottomSheet.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.records;

public interface ModalBottomSheet_GeneratedInjector {
    void injectModalBottomSheet(ModalBottomSheet modalBottomSheet);
}
