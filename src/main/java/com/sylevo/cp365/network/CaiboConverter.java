package com.sylevo.cp365.network;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;

import org.apache.commons.io.IOUtils;

import retrofit.converter.ConversionException;
import retrofit.converter.Converter;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;
import retrofit.mime.TypedString;

/**
 * Reads the response body as UTF-8 text. CaiboService asks for TypedString, which BaseCaiboObservable
 * parses; any other type is parsed here with Gson after the same "" to null rewrite.
 */
public class CaiboConverter implements Converter {

    @Override
    public Object fromBody(TypedInput body, Type type) throws ConversionException {
        try (InputStream in = body.in()) {
            String text = IOUtils.toString(in, "UTF-8");
            if (TypedString.class.equals(type)) {
                return new TypedString(text);
            }
            return new Gson().fromJson(text.replace("\"\"", "null"), type);
        } catch (IOException | JsonParseException e) {
            throw new ConversionException(e);
        }
    }

    @Override
    public TypedOutput toBody(Object object) {
        return new TypedString(object instanceof String ? (String) object : new Gson().toJson(object));
    }
}
