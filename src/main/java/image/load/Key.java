/*
 * Cache key contract: a key writes its data into a MessageDigest and defines equals and hashCode.
 */
package image.load;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 键
 */
public interface Key {

    /**
     * UTF-8, which Option uses to turn its key string into digest bytes.
     */
    Charset CHARSET = Charset.forName("UTF-8");

    /**
     * 用此键的数据更新消息摘要.
     *
     * @param messageDigest 消息摘要
     */
    void updateDiskCacheKey(@NonNull MessageDigest messageDigest);

    @Override
    boolean equals(Object o);

    @Override
    int hashCode();
}
