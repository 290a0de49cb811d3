/*
 * Two hooks a caller hands to the store; ServerDatabase calls doneNew after inserting a row.
 */
package org.github.srvenient.api;

public interface Callback {
    void done();

    void doneNew();
}
