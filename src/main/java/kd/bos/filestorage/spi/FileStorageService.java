package kd.bos.filestorage.spi;

import java.io.Closeable;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kd.bos.util.ConfigurationUtil;
import kd.bos.util.StringUtils;
import kd.sdk.annotation.ScriptDeprecated;
import kd.sdk.annotation.SdkPublic;

/**
 * 文件服务接口
 *
 */
@SdkPublic
public interface FileStorageService extends Closeable {

    /**
     * 设置配置
     * @param config
     */
    void setConfig(FileStorageConfig config);

    /**
     * 获取该文件服务器的不允许上传的扩展名列表(黑名单）
     * @return
     * @throws Exception
     */
    List<String> getForbiddenExtensions() throws Exception;

    /**
     * 获取该文件服务器的允许上传的扩展名(白名单)
     * @return
     * @throws Exception
     */
    default List<String> getAllowExtensions() throws Exception {
        // Reads the "allowExtension" setting, split on commas, with an empty string when it is
        // unset. The result is wrapped in a new ArrayList because Arrays.asList is fixed-size, so
        // callers can add or remove entries.
        return new ArrayList<>(
                Arrays.asList(
                        StringUtils.split(ConfigurationUtil.getString("allowExtension", ""),
                                true, new char[]{','})
                )
        );
    }

    /**
     * 本地会话令牌
     * @return
     * @throws Exception
     */
    String getTicket() throws Exception;

    /**
     * 上传
     * @param in 文件流
     * @param name 文件名称
     * @param path 文件路径
     * @param overwrite 是否覆盖
     * @param metadata 元数据
     * @return
     * @throws Exception
     */
    String upload(InputStream in, String name, String path, boolean overwrite,
                  Map<String, String> metadata) throws Exception;

    /**
     * 获取文件输入流
     * @param token
     * @param path
     * @return
     * @throws Exception
     */
    InputStream getInputStream(String token, String path) throws Exception;

    /**
     * 下载
     * @param token
     * @param out
     * @param path
     * @throws Exception
     */
    void download(String token, OutputStream out, String path) throws Exception;

    /**
     * 删除
     * @param url
     * @throws Exception
     */
    void delete(String url) throws Exception;

    /**
     * 判断文件是否存在
     * @param url
     * @return
     * @throws Exception
     */
    boolean exists(String url) throws Exception;

    /**
     * 文件大小
     * @param url
     * @return
     * @throws Exception
     */
    @ScriptDeprecated
    default long getFileSize(String url) throws Exception {
        // -1 means the size is unknown unless an implementation overrides this. Callers should
        // treat a negative result as "not available", not as a real length.
        return -1;
    }

}
