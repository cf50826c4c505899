package com.microblink.metadata;

/**
 * Something an older scan view reports while it scans, besides the result: a detection, text read
 * so far, glare, an image, or the result of one side of a document. Which kinds are reported is
 * chosen with {@link MetadataSettings}.
 */
public abstract class Metadata {
}
