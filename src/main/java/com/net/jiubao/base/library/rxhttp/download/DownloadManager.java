/*
 * Writes a response body to a file in 2048-byte chunks and reports progress to a listener after
 * each chunk, on the calling thread.
 */
package com.net.jiubao.base.library.rxhttp.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

public class DownloadManager {
    /**
     * 下载文件
     * @param body ResponseBody
     * @param destFileDir 本地文件存储的文件夹
     * @param destFileName 本地文件名
     * @param listener 下载进度回调
     * @return 已下载的文件
     * @throws IOException io
     */
    public File saveFile(ResponseBody body,String destFileDir, String destFileName, ProgressListener listener) throws IOException {
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        try {
            // contentLength() is -1 when the length is unknown; then the progress of each chunk
            // stays 0 and done stays false.
            long total = body.contentLength();
            long sum = 0;
            is = body.byteStream();
            File dir = new File(destFileDir);
            // The result of mkdirs is not checked; if the folder cannot be made, opening the
            // stream below throws.
            if (!dir.exists()){
                dir.mkdirs();
            }
            File file = new File(dir, destFileName);

            // An existing file with the same name is truncated and overwritten.
            fos = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1) {
                sum += len;
                // The percentage is truncated to an int. For example, with a total of 4096, the
                // first 2048-byte read gives 50, and the second gives 100 with done true because
                // sum equals total.
                int progress = total > 0 ? (int) (sum * 1.0f / total * 100) : 0;
                fos.write(buf, 0, len);
                // 下载进度
                listener.onResponseProgress(sum,total,progress,sum==total,file.getAbsolutePath());

            }
            fos.flush();
            // When the length is unknown, one final report gives the bytes written as both counts,
            // 100 percent and done true.
            if (total <= 0) {
                listener.onResponseProgress(sum, sum, 100, true, file.getAbsolutePath());
            }
            return file;
        } finally {
            // Errors while closing are ignored so they cannot replace the result or an earlier
            // exception; the body and its stream close before the file.
            try {
                body.close();
                if (is != null)
                    is.close();
            } catch (IOException e) {
            }
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
            }
        }
    }

}
