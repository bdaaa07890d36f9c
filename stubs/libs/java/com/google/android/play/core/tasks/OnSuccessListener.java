// Stand-in for Play Core's OnSuccessListener (com.google.android.play:core, not served by Maven
// Central). It is not the real library.
package com.google.android.play.core.tasks;

public interface OnSuccessListener<ResultT> {

    void onSuccess(ResultT result);
}
