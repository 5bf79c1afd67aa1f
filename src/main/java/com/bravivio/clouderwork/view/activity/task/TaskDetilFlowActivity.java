package com.bravivio.clouderwork.view.activity.task;

/**
 * The job's details opened from its project flow ("job_id"): the same screen as the task
 * detail.
 */
public class TaskDetilFlowActivity extends TaskDetitleActivity {
}
