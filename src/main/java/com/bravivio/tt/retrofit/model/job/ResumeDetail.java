/*
 * Declares ResumeDetail with no fields, methods or constructors beyond the default.
 */
package com.bravivio.tt.retrofit.model.job;

public class ResumeDetail {
}
