package com.sylevo.cp365.util.VphoneUtil;

/**
 * Base of the results handed to a ResponseListener.
 */
public class ResponseResult {
}
