// Stand-in for the WeChat open SDK class of this name: only what the activities use.
package m0;

/** Handles what WeChat hands to the app: a for a response, b for a request. */
public interface c_2 {
	void a(i0.b_2 resp);

	void b(i0.a_2 req);
}
