/*
 * Callback with one method that receives a long progress value.
 */
package xyz.doikki.videocontroller.component;

public interface CustomListener {
    void  onProgressChanged(long progress);
}
