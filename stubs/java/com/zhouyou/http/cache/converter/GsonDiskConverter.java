// Stands in for RxEasyHttp's GsonDiskConverter (com.zhouyou.http): cached answers as Gson JSON.
package com.zhouyou.http.cache.converter;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

public class GsonDiskConverter implements IDiskConverter {
    private final Gson gson = new Gson();

    @Override
    public <T> T load(InputStream source, Type type) {
        try (Reader reader = new InputStreamReader(source, StandardCharsets.UTF_8)) {
            return gson.fromJson(reader, type);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public boolean writer(OutputStream sink, Object data) {
        try (Writer writer = new OutputStreamWriter(sink, StandardCharsets.UTF_8)) {
            gson.toJson(data, writer);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
