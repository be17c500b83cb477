package free.zaycev.net.fragments;

import android.util.Log;

import com.vk.sdk.api.model.VKApiVideo;

import java.util.ArrayList;
import java.util.List;

/**
 * Background job that loads one page of VK videos and publishes each video to its listener as an
 * AudioTrack. doInBackground builds a request from the query and the paging fields, then waits up
 * to 3 seconds for a response listener to fill a VKVideoArray. Each video is converted and
 * published one at a time, and the number of videos becomes the task result. Progress, result and
 * cancel callbacks reach the SearchListener only when one is set and the task is not cancelled;
 * onPreExecute reaches it whenever one is set.
 */
public class VKVideoFragment$VKSearchVideoTask extends free.zaycev.net.tasks.BackgroundTask {
    SearchListener listener;
    final free.zaycev.net.fragments.VKVideoFragment owner;
    java.lang.String sort;
    java.lang.String extraParam;
    java.lang.Long count;
    java.lang.Long offset;
    boolean useSearch;

    @Override
    protected void onPostExecute(Object arg2) {
        // doInBackground always returns an Integer, so this cast holds; the work is handed to
        // onResultCount, which also calls the base onPostExecute.
        this.onResultCount(((Integer)arg2));
    }

    @Override
    protected Object doInBackground(Object[] arg2) {
        return this.loadVideos(((String[])arg2));
    }

    public VKVideoFragment$VKSearchVideoTask(free.zaycev.net.fragments.VKVideoFragment arg2, java.lang.String arg3, java.lang.String arg4, java.lang.Long arg5, java.lang.Long arg6, boolean arg7) {
        super();
        this.owner = arg2;
        this.sort = arg3;
        this.extraParam = arg4;
        this.count = arg5;
        this.offset = arg6;
        this.useSearch = arg7;
    }

    protected Integer loadVideos(java.lang.String... arg9) {
        try {
            java.lang.String query = arg9[0];
            // A null or empty query becomes "", which fetchVideos uses to choose video.get over
            // video.search.
            List videos = this.fetchVideos(query == null || query.length() == 0 ? "" : query, this.sort, this.extraParam, this.count, this.offset);
            Log.d("------------>", videos.size() + " ");
            for (VKApiVideo video : (List<VKApiVideo>) videos) {
                free.zaycev.net.AudioTrack track = new free.zaycev.net.AudioTrack();
                track.id = String.format("%d", new Object[]{Integer.valueOf(video.a)});
                track.setTitle(video.d);
                track.setTime(free.zaycev.net.Converter.formatTime(video.f));
                track.link = video.j;
                track.setSubtitle(video.e);
                track.source = video;
                // Each track is published as soon as it is built, so the listener receives items
                // one by one before the final count.
                this.publish(track);
            }

            return Integer.valueOf(videos.size());
        }
        catch(Exception e) {
            this.publish(e);
            free.zaycev.net.ErrorReporter.log(this, e);
            return Integer.valueOf(0);
        }
    }

    private List fetchVideos(String query, String sort, String duration, Long count, Long offset) {
        // mon is handed to the request listener together with the lock object and the count, so
        // the response can be parsed into it.
        final VKVideoFragment$VKSearchVideoTask$VKVideoArray mon = new VKVideoFragment$VKSearchVideoTask$VKVideoArray(this);
        Object obj = new Object();
        // The lock on obj must be held for obj.wait below; the listener also holds obj, so it can
        // end the wait before the 3 seconds are up.
        synchronized (obj) {
            com.vk.sdk.api.c r = new com.vk.sdk.api.c(
                    com.vk.sdk.a.c.a(
                            "q", query,
                            "count", count,
                            "offset", offset,
                            "sort", sort));
            com.vk.sdk.api.e apiPlaylistAudio;
            // An empty query lists videos with video.get; any other query runs video.search. Both
            // parse the response into VKVideoArray.
            if ("".equals(query))
                apiPlaylistAudio = new com.vk.sdk.api.e("video.get", r, com.vk.sdk.api.h.GET, VKVideoFragment$VKSearchVideoTask$VKVideoArray.class);
            else
                apiPlaylistAudio = new com.vk.sdk.api.e("video.search", r, com.vk.sdk.api.h.GET, VKVideoFragment$VKSearchVideoTask$VKVideoArray.class);
            apiPlaylistAudio.a(new SearchResultListener(this, obj, mon, count));
            try {
                // Wait up to 3 seconds for the request listener to deliver the result.
                obj.wait(3000);
                // After a timeout this returns whatever mon holds at that moment, which is null if
                // no response was parsed in time.
                return mon.getVideos();
            } catch (InterruptedException e) {
                // An interrupted wait, or any other failure here, yields an empty list, so the
                // caller reports a count of 0.
                return new ArrayList();
            } catch (Exception e) {
                e.printStackTrace();
                return new ArrayList();
            }
        }
    }

    public void publish(Object... arg1) {
        this.publishProgress(arg1);
    }

    @Override
    protected void onCancelled() {
        if((this.listener != null) && !this.isCancelled()) {
            this.listener.onCancelled();
        }

        super.onCancelled();
    }

    @Override
    protected void onProgressUpdate(Object... arg2) {
        if((this.listener != null) && !this.isCancelled()) {
            // Only the first published object is forwarded: an AudioTrack for each video, or the
            // Exception from a failed load.
            this.listener.onProgressUpdate(arg2[0]);
        }

        super.onProgressUpdate(arg2);
    }

    protected void onResultCount(Integer arg2) {
        if((this.listener != null) && !this.isCancelled()) {
            this.listener.onResultCount(arg2);
        }

        // The base onPostExecute is called here rather than in onPostExecute, after the listener
        // has been told the count.
        super.onPostExecute(arg2);
    }

    @Override
    protected void onPreExecute() {
        if(this.listener != null) {
            this.listener.onPreExecute();
        }

        super.onPreExecute();
    }

    public void setListener(SearchListener listener) {
        this.listener = listener;
    }
}
