package com.elvetra.barablah.bean.responseBean;

/**
 * @because 发表评论响应
 */
public class CommentResponse {
}
