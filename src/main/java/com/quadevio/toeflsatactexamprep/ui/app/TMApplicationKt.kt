package com.quadevio.toeflsatactexamprep.ui.app
