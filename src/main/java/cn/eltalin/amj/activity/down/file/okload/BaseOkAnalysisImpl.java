/*
 * Base for videos downloaded in segments: it holds the listeners, the load id and the list of
 * unfinished segment rows. analysisUrl fills these from the database before a subclass builds its
 * download, and the subclass supplies the library listener.
 */
package cn.eltalin.amj.activity.down.file.okload;

import cn.eltalin.amj.sqlite.LoadEachTs;
import cn.eltalin.amj.sqlite.helper.LoadTsDbHelper;

import com.liulishuo.okdownload.DownloadListener;

import java.util.List;

/**
 *
 * 分段下载视频
 * #EXTINF:9.968000,
 #EXTINF:4.132000,
 类似这种切片
 */

public abstract class BaseOkAnalysisImpl implements BaseOkFileLoad {

    protected DownloadListener downloadListener;

    protected LoadListener loadListener;

    protected List<LoadEachTs> taskListData;//下载的任务链表

    protected int videoLoadId;

    private final String TAG = getClass().getName();

    abstract protected DownloadListener createListener();

    /**
     * 解析下载的切片
     * @param loadId
     */
    protected void analysisUrl(int loadId){
        this.videoLoadId = loadId;
        // The list is looked up by loadId and may be null or empty; OkFileLoadImpl.init then
        // builds no download context.
        taskListData = LoadTsDbHelper.selectNoComplectedByLoadId(loadId);
    }

}
