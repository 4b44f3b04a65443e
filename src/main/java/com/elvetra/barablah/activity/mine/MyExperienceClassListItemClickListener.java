/*
 * Callback an adapter uses to report the tapped list position.
 */
package com.elvetra.barablah.activity.mine;

interface MyExperienceClassListItemClickListener {
    void OnItemClick(int position);
}
