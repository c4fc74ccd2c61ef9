package com.lanlevel.entity.hotel;

import java.io.Serializable;

/**
 * A hotel's comment list; no screen reads its fields.
 */
public class CommentListObject implements Serializable {
}
