package com.filenet.api.util;

import java.util.Objects;

import javax.security.auth.Subject;

/**
 * Stand-in for the Content Engine user context: the subject that the current thread acts as.
 */
public class UserContext {
	private static final ThreadLocal<UserContext> CURRENT = ThreadLocal.withInitial(UserContext::new);
	private Subject subject;

	public static UserContext get() {
		return CURRENT.get();
	}

	public void pushSubject(Subject subject) {
		this.subject = Objects.requireNonNull(subject, "subject");
	}
}
