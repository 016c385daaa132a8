package shop.randian.utils.storage;

/**
 * Progress of a download. status 0: downloading, obj is the target (File or Uri) and progress the
 * percent done, on the download thread. status 1: done, obj is the saved File (before Android 10)
 * or its MediaStore Uri. status -1: failed, obj is the exception. 1 and -1 come on the main thread.
 */
public interface OnFileDownListener {

    void onFileDownStatus(int status, Object obj, int progress, long downloaded, long total);

}
