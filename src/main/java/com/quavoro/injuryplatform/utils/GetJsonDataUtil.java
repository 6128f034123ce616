/*
 * Reads a text asset into one string, line by line, with the reader opened in UTF-8 and closed by
 * try-with-resources even when reading fails.
 */
package com.quavoro.injuryplatform.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * 读取 assets 目录下的文本文件（如省市区数据 city.json），读取失败时返回已读到的部分。
 */
public class GetJsonDataUtil {

    public String getJson(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            // readLine strips line breaks and nothing adds them back, so the lines are joined
            // directly; JSON still parses, but multi-line text loses its breaks.
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            // A missing asset fails at open, before any line is read, so the caller then gets an
            // empty string instead of an exception.
            e.printStackTrace();
        }
        return builder.toString();
    }
}
