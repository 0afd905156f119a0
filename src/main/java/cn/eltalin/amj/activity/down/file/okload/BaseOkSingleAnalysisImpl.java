/*
 * Base for videos downloaded as one file. analysisUrl records the load id and fetches that
 * DownloadVideo row, which the subclass's init uses to build its task, and isStart holds the
 * started state that the subclass reports.
 */
package cn.eltalin.amj.activity.down.file.okload;

import cn.eltalin.amj.sqlite.DownloadVideo;
import cn.eltalin.amj.sqlite.helper.DownloadDbHelper;

import com.liulishuo.okdownload.DownloadListener;

public abstract class BaseOkSingleAnalysisImpl implements BaseOkFileLoad {

    protected DownloadListener downloadListener;

    protected LoadListener loadListener;

    protected DownloadVideo taskData;

    protected int videoLoadId;

    private final String TAG = getClass().getName();

    protected boolean isStart = false;
    /**
     * 解析下载的切片
     * @param loadId
     */
    protected void analysisUrl(int loadId){
        this.videoLoadId = loadId;
        taskData = DownloadDbHelper.selectByLoadId(loadId);
    }

    abstract protected DownloadListener createListener();

}
