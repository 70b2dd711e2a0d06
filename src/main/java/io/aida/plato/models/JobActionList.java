/*
 * A named list type for the actions that Job.getActionsFor returns.
 */
package io.aida.plato.models;

import java.util.ArrayList;

public class JobActionList extends ArrayList<JobAction> {
}
