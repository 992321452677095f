package com.filenet.api.util;

import java.util.ArrayDeque;
import java.util.Deque;

import javax.security.auth.Subject;

/**
 * Stand-in for the Content Engine user context: the subjects that the current thread acts as.
 */
public class UserContext {
	private static final ThreadLocal<UserContext> CURRENT = ThreadLocal.withInitial(UserContext::new);
	private final Deque<Subject> subjects = new ArrayDeque<Subject>();

	public static UserContext get() {
		return CURRENT.get();
	}

	public void pushSubject(Subject subject) {
		subjects.push(subject);
	}

	public Subject popSubject() {
		return subjects.poll();
	}
}
