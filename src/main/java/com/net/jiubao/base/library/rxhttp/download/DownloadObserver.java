/*
 * Download observer that takes the response body and saves it, on an IO thread, to a folder and
 * file name fixed at construction, using DownloadManager. Each progress report is posted to the
 * Android main thread as onSuccess, and write failures go to onError. Subclasses supply the three
 * abstract callbacks, one of which receives the Disposable of the outer subscription.
 */
package com.net.jiubao.base.library.rxhttp.download;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

public abstract class DownloadObserver extends BaseDownloadObserver {
    private String fileName;
    private String destFileDir;

    public DownloadObserver(String destFileDir,String fileName){
        this.fileName = fileName;
        this.destFileDir = destFileDir;
    }

    @Override
    protected void doOnError(String errorMsg) {
        this.onError(errorMsg);
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        // The Disposable of the download request is handed to the subclass, which is responsible
        // for cancelling it.
        this.getDisposable(d);
    }

    @Override
    public void onNext(@NonNull ResponseBody responseBody) {
        // onNext returns at once; the save runs on an io() thread in a separate subscription whose
        // Disposable is not kept.
        Observable.just(responseBody)
           .subscribeOn(Schedulers.io())
           .subscribe(new Consumer<ResponseBody>() {
               @Override
               public void accept(@NonNull ResponseBody responseBody) throws Exception {
                   try {
                       new DownloadManager().saveFile(responseBody,destFileDir, fileName, new ProgressListener() {
                           @Override
                           public void onResponseProgress(final long bytesRead, final long contentLength, final int progress, final boolean done, final String filePath) {
                               // A new single-item Observable is created for each chunk, so every
                               // report, even one with a repeated percentage, reaches onSuccess on
                               // the main thread.
                               Observable.just(progress)
                                    .distinctUntilChanged()
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<Integer>() {
                                        @Override
                                        public void accept(@NonNull Integer integer) throws Exception {
                                            // The values come from the captured report rather than
                                            // the emitted integer; progress widens from int to
                                            // float.
                                            onSuccess(bytesRead,contentLength,progress,done,filePath);
                                        }
                                    });
                           }
                       });
                   } catch (IOException e) {
                       // This path skips the base class toast and calls onError on the IO thread,
                       // not the main thread.
                       doOnError(e.getMessage());
                   }
               }
           });
    }

    /**
     * Completion of the request signals nothing here; a finished download shows up as onSuccess
     * with done true.
     */
    @Override
    public void onComplete() {

    }
    /**
     * progress is a whole percentage from 0 to 100, passed as a float.
     */
    protected abstract void onSuccess(long bytesRead ,long contentLength,float progress,boolean done,String filePath);
    protected abstract void onError(String errorMsg);
    protected abstract void getDisposable(Disposable d);
}
