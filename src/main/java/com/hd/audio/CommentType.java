/*
 * Two constants, COMMENT and REPLY, that tell the two kinds of comment input apart.
 */
package com.hd.audio;

enum CommentType {

	COMMENT, REPLY;

}
