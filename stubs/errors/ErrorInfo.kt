// Stand-in for the platform channel's error details.
package errors

class ErrorInfo(val code: String?, val message: String?)
