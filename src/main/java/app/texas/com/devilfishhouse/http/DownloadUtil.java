/*
 * Downloads a remote video through ApiHttpClient into a file under downloadDir named by the
 * current time, and forwards success, failure and percentage progress to an OnDownloadListener.
 */
package app.texas.com.devilfishhouse.http;

import com.loopj.android.http.FileAsyncHttpResponseHandler;

import java.io.File;

import cz.msebera.android.httpclient.Header;

/**
 * 视频下载到相册目录（DCIM）
 */
public class DownloadUtil {

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        /**
         * @param progress 下载进度，0-100
         */
        void onDownloading(int progress);

        void onDownloadFailed(Exception ex);
    }

    public static DownloadUtil builder() {
        return new DownloadUtil();
    }

    public void downloadVideo(String url, final OnDownloadListener listener) {
        // The name embeds System.currentTimeMillis, giving names like video_12345.mp4.
        File target = new File(ApiHttpClient.downloadDir(), "video_" + System.currentTimeMillis() + ".mp4");
        ApiHttpClient.download(ApiHttpClient.getAbsoluteApiUrl(url), new FileAsyncHttpResponseHandler(target) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, File file) {
                listener.onDownloadSuccess(file);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
                // The partial file is removed before the listener is told of the failure.
                deleteTargetFile();
                // Throwables that are not Exceptions, such as Errors, are wrapped so the listener
                // always receives an Exception.
                listener.onDownloadFailed(throwable instanceof Exception ? (Exception) throwable : new Exception(throwable));
            }

            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                // Updates are skipped when no length is known, since totalSize is then 0 or
                // negative and would divide by zero; 512 of 2048 bytes reports 25.
                if (totalSize > 0) {
                    listener.onDownloading((int) (bytesWritten * 100 / totalSize));
                }
            }
        });
    }
}
