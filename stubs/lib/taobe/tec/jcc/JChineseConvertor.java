package taobe.tec.jcc;

import com.github.houbb.opencc4j.util.ZhConverterUtil;

import java.io.IOException;

/**
 * Replacement for the JChineseConvertor library (not served): hands Simplified-to-Traditional
 * conversion on to opencc4j.
 */
public class JChineseConvertor {

    private static JChineseConvertor sInstance;

    public static synchronized JChineseConvertor getInstance() throws IOException {
        if (sInstance == null) {
            sInstance = new JChineseConvertor();
        }
        return sInstance;
    }

    public String s2t(String input) {
        return ZhConverterUtil.toTraditional(input);
    }
}
