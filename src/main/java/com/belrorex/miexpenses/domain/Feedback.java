/*
 * A Lombok-generated data holder for a user's rating and comment.
 */
package com.belrorex.miexpenses.domain;

import lombok.Data;

@Data
public class Feedback {
	private Long user_fk;
	private Integer rating;
	private String comment;
}
