package org.colos.ejs.library.utils;

/** Stand-in for the runtime's video tool: this model records no video. */
public class VideoUtil {
}
