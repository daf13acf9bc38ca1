package com.ixnetor.community.helper.picture;

/**
 * Prepares the pictures of a chat for upload. The IM client scales and uploads the picture file
 * itself, so a chat only holds one of these for its lifetime.
 */
public class PictureUploadPrecess {
}
